/*
 * Cleans up and lays out pasted single-letter sequence text in an AWT/Swing panel, which runs as
 * an applet or, through main, inside its own Frame. Pressing Go passes the text area's contents to
 * format. That method strips the prompt text, applies the case chosen in the second combo box,
 * then filters or lays out the letters according to the first combo box's index. Clear restores
 * the prompt, and Print hands the current text to Print.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class FormatApplet extends Applet{
    private TextArea ta = new TextArea(10, 10); 
    private JButton bn = new JButton("Go"); 
    private JButton clear = new JButton("Clear"); 
    private JButton print = new JButton("Print");
    private final String start = 
	"Paste (Ctrl-v or Apple-v) single-letter code DNA/protein sequence here:";
    private JComboBox jcb1;
    private JComboBox jcb2;
    private JLabel jlb2;
    /**
     * The order matters, because format(String,int) picks its action by the selected index in this
     * array.
     */
    private final String[] types = { "Remove numbers", "Remove numbers/spaces", "Format 60 letters/line w numbers", "Format 60 letters/line" };
    /**
     * Index 0 leaves the case unchanged, 1 upper-cases and 2 lower-cases.
     */
    private final String[] styles = { "No change", "Upper Case", "Lower Case" };
    private static int appletW = 850;
    private static int appletH = 300;
    private static FormatApplet _instance;
    /**
     * Creates one shared instance on the first call and returns that same instance afterwards;
     * main builds a separate instance of its own.
     */
    public static FormatApplet getFormatApplet() {
	if (_instance == null) {
	    _instance = new FormatApplet(); 
	}
	return _instance;
    }
    public void init(){
    	this.setSize(appletW, appletH);
	setLayout(new BorderLayout());
	JPanel jp = new JPanel(); 
	jcb1 = new JComboBox (types);
	jp.add(jcb1); 
	jcb2 = new JComboBox (styles); 
	jp.add(jcb2); 
	add(jp, BorderLayout.NORTH);
	ta.setText(start);
	add(new JScrollPane(ta), BorderLayout.CENTER);
	JPanel jp2 = new JPanel();
	jp2.add(bn);
	jp2.add(clear);
	jp2.add(print);
	add(jp2, BorderLayout.SOUTH);
	bn.addActionListener(new ActionListener(){
	    public void actionPerformed(ActionEvent evt){
		ta.setText(format(ta.getText 
			(), jcb1.getSelectedIndex(), jcb2.getSelectedIndex()));
	    }
	});
	clear.addActionListener(new ActionListener(){
	    public void actionPerformed(ActionEvent evt){ 
		ta.setText(start);
	    }
	});
	print.addActionListener(new ActionListener(){
	    public void actionPerformed(ActionEvent evt){
		new Print(ta.getText ());
	    }
	});
	jcb1.setBackground(Color.white);
	jcb2.setBackground(Color.white);
	jp2.setBackground(new Color(155, 205, 155));
	jp.setBackground(new Color(165, 200, 165));
	bn.setBackground(Color.white);
	clear.setBackground(Color.white);     	
	print.setBackground(Color.white); 
    }
    public String format(String s, int n, int n2){
	// The prompt is removed before the case changes, since an upper- or lower-cased prompt would
	// no longer match start.
	s = removeFirstLine(s);
	if(n2 == 1)
	    s = s.toUpperCase();
	if(n2 == 2)
	    s = s.toLowerCase ();
	return format(s, n);
    }
    /**
     * Index 0 deletes only digits; indexes 1 to 3 delete every non-letter, then 2 and 3 lay out
     * the letters in 60-letter lines, and 2 also adds a running count.
     */
    public String format(String s, int n){
	if(n == 0)
	    s = removeAllNumbers(s);
	if(n > 0)
	    s = removeAllNonLetters(s);
	if(n == 2)
	    s = formatWithNumbers(s);
	if(n == 3)
	    s = format(s);            
	return s;
    } 
    public String removeFirstLine(String s2){
	// Drops everything up to and including the first occurrence of the prompt; text without the
	// prompt is only trimmed.
	if (s2.indexOf(start) > -1){
	    s2 = s2.substring(s2.indexOf(start) + start.length(), 
		    s2.length());
	}
	return s2.trim();
    }
    public String removeAllNonLetters(String s2){
	// remove non-letters
	StringBuffer sb = new StringBuffer(s2);
	int i=0; 
	// Keeps each character that Character.isJavaIdentifierStart accepts, which covers letters as
	// well as '_' and '$'; this loop finds the first rejected position i.
	for(i=0; i<sb.length(); i++)
	    if(!Character.isJavaIdentifierStart(sb.charAt(i)))
		break;
	if(i<sb.length()){
	    int u; 
	    // Compacts in place by copying each later kept character down to slot i, e.g. "AC 1G"
	    // stops at i=2, skips '1', moves 'G' to index 2, and setLength(3) gives "ACG".
	    for(u=i+1; u<sb.length(); u++){
		if(Character.isJavaIdentifierStart(sb.charAt(u))){
		    sb.setCharAt(i, sb.charAt(u));
		    i++;
		}
	    }
	}
	sb.setLength(i);
	return sb.toString(); 
    }
    public String removeAllNumbers(String s2){
	// remove numbers
	StringBuffer sb = new StringBuffer(s2);
	int i=0; 
	// Uses the same in-place compaction, but removes only the characters Character.isDigit
	// accepts.
	for(i=0; i<sb.length(); i++)
	    if(Character.isDigit(sb.charAt(i)))
		break;
	if(i<sb.length()){
	    int u; 
	    for(u=i+1; u<sb.length(); u++){
		if(!Character.isDigit(sb.charAt(u))){
		    sb.setCharAt(i, sb.charAt(u));
		    i++;
		}
	    }
	}
	sb.setLength(i);
	return sb.toString();
    } 
    public static String format(String s2){
	String a = "";
	int letter = 1, block = 1; 
	// letter tracks the position within the current block and block tracks the block within the
	// line, e.g. 25 letters give "ten ten five" with single spaces between.
	for(int i=0; i<s2.length(); i++){
	    a=a + s2.substring(i, i+1);
	    if(letter<10)
		letter++;
	    else{
		letter=1;
		if(block<6){ 
		    block++; 
		    a=a + " ";
		}
		else{
		    block=1; 
		    // Six blocks of ten letters make one 60-letter line; the first five end in a
		    // single space.
		    a=a + "\n";
		}
	    }
	}
	return a;
    }
    public static String formatWithNumbers(String s2){
	String a = "";
	int letter=1, block=1; 
	for(int i=0; i<s2.length(); i++){
	    a=a + s2.substring(i, i+1);
	    if(letter<10)
		letter++;
	    else{
		letter=1;
		if(block<6){ 
		    block++; 
		    a=a + " ";
		}
		else{
		    block=1; 
		    // After each 60th letter, two spaces and the letters counted so far (60, 120, ...) end
		    // the line; a final partial line gets no count.
		    a=a + "  " + (i+1) + "\n";
		}
	    }
	}
	return a;
    }
    public static void main(String[] args){
	FormatApplet fa = new FormatApplet();
	final Frame frame = new Frame(); 
	frame.addWindowListener(new WindowAdapter() {public void windowClosing(WindowEvent we){frame.dispose();}});
	frame.setTitle("Res Format 1.0");
	frame.add(fa, BorderLayout.CENTER);
	// init is called by hand because no applet container calls it here.
	fa.init();
	frame.setSize(appletW, appletH);
	Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	// Centers the frame using the screen size.
	frame.setLocation((d.width - frame.getSize().width) / 2, 
		(d.height - frame.getSize().height) / 2);
	frame.setVisible(true);
    }
}
