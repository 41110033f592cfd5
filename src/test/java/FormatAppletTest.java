/*
 * Drives FormatApplet only through its own widgets: setUp builds and inits it, then open collects
 * the text area, both combo boxes and the buttons by type. go writes the prompt before the pasted
 * text, selects the type and style indices, clicks Go and reads the result back. Other tests open
 * the window through main or the plug-in, and print a Print onto an offscreen image.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.Timer;

import org.junit.Before;
import org.junit.Test;

public class FormatAppletTest {
    private static final String PROMPT =
	"Paste (Ctrl-v or Apple-v) single-letter code DNA/protein sequence here:";
    private static final String LINE =
	"ACGTACGTAC ACGTACGTAC ACGTACGTAC ACGTACGTAC ACGTACGTAC ACGTACGTAC";
    private TextArea ta;
    private List<JComboBox> boxes;
    private List<JButton> buttons;

    @Before
    public void setUp(){
	FormatApplet fa = new FormatApplet();
	fa.init();
	open(fa);
    }
    private void open(Container c){
	// Takes the first TextArea in component order; every test relies on one existing.
	ta = find(c, TextArea.class, new ArrayList<TextArea>()).get(0);
	boxes = find(c, JComboBox.class, new ArrayList<JComboBox>());
	buttons = find(c, JButton.class, new ArrayList<JButton>());
    }
    /**
     * Depth-first over getComponents; a match is not searched further, and a JComboBox is never
     * entered, so its arrow button is not counted among the buttons.
     */
    private static <T> List<T> find(Container c, Class<T> t, List<T> l){
	for(Component k : c.getComponents()){
	    if(t.isInstance(k))
		l.add(t.cast(k));
	    else if(k instanceof Container && !(k instanceof JComboBox))
		find((Container)k, t, l);
	}
	return l;
    }
    /**
     * Null when no showing frame has this exact title; the tests assert non-null before using it.
     */
    private static Frame shown(){
	for(Frame f : Frame.getFrames())
	    if(f.isShowing() && f.getTitle().equals("Res Format 1.0"))
		return f;
	return null;
    }
    /**
     * Null if no button shows this text, so a later doClick would throw.
     */
    private JButton button(String text){
	for(JButton b : buttons)
	    if(b.getText().equals(text))
		return b;
	return null;
    }
    // Pastes the text after the prompt, picks the choices and presses Go.
    private String go(String text, int type, int style){
	ta.setText(PROMPT + "\n" + text);
	// Type indices used here are 0 to 3 and style indices 0 to 2; style 1 gives upper case and
	// style 2 lower case in caseChangesAfterThePromptIsDropped.
	boxes.get(0).setSelectedIndex(type);
	boxes.get(1).setSelectedIndex(style);
	button("Go").doClick();
	return ta.getText();
    }

    @Test
    public void startOpensTheWindow(){
	FormatApplet.main(new String[0]);
	Frame f = shown();
	assertNotNull(f);
	// Disposing keeps the frame's components, so open can still read them.
	f.dispose();
	open(f);
	assertEquals(PROMPT, ta.getText());
	assertEquals(2, boxes.size());
	assertNotNull(button("Go"));
	assertNotNull(button("Clear"));
	assertNotNull(button("Print"));
    }
    @Test
    public void plugInOpensTheWindow(){
	PlugInI p = new PlugInFormat();
	p.execute();
	Frame f = shown();
	assertNotNull(f);
	f.dispose();
    }
    @Test
    public void removeNumbersKeepsSpacesAndLineBreaks(){
	// Only digits go: "22gt" becomes "gt", while spaces, '-' and the line break stay.
	assertEquals(" ac gt\nT-a ", go("1 ac 22gt\n3T-a 45", 0, 0));
    }
    @Test
    public void removeNumbersSpacesKeepsOnlyLetters(){
	assertEquals("acgtTa", go("1 ac 22gt\n3T-a 45", 1, 0));
    }
    @Test
    public void formatWithNumbersCountsEvery60Letters(){
	String s = LINE.replace(" ", "");
	// s is 60 letters; the output groups ten per block and ends each full line with two spaces and
	// the running count, 60 then 120, while the lone "A" gets none.
	assertEquals(LINE + "  60\n" + LINE + "  120\nA", go(s + "\n" + s + " 9A", 2, 0));
    }
    @Test
    public void formatBreaksLinesAfter60Letters(){
	String s = LINE.replace(" ", "");
	// The digit, space and '-' after the 60 letters are dropped and the case is kept.
	assertEquals(LINE + "\nacg", go(s + "1 a-cg", 3, 0));
    }
    @Test
    public void caseChangesAfterThePromptIsDropped(){
	assertEquals("ACG T", go("acg T", 0, 1));
	assertEquals("acgt", go("ACG T", 1, 2));
    }
    @Test
    public void promptIsDroppedWithWhatStandsBeforeIt(){
	// The prompt is not first here; the "x" line before it and the spaces around ACGT disappear.
	ta.setText("x\n" + PROMPT + " ACGT ");
	button("Go").doClick();
	assertEquals("ACGT", ta.getText());
	assertEquals("", go("", 3, 1));
    }
    @Test
    public void clearPutsThePromptBack(){
	go("ACGT", 0, 0);
	button("Clear").doClick();
	assertEquals(PROMPT, ta.getText());
    }
    @Test
    public void printDrawsEveryLineOverAsManyPagesAsItTakes() throws Exception {
	// With no printer Java shows a message instead of the print dialog; this closes either.
	Timer closer = new Timer(200, new ActionListener(){
	    public void actionPerformed(ActionEvent evt){
		for(Window w : Window.getWindows())
		    if(w instanceof Dialog && w.isShowing())
			w.dispose();
	    }
	});
	closer.start();
	// The constructor waits in the modal dialog until the timer closes it, so print is called
	// directly below.
	Print shortText = new Print(LINE + "\n" + LINE);
	// Splitting gives 61 lines; page 1 existing and page 2 not means a page holds 31 to 60 lines.
	Print longText = new Print(LINE + "\n".repeat(60) + LINE);
	closer.stop();
	PageFormat pf = new PageFormat();
	BufferedImage img = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
	assertEquals(Printable.PAGE_EXISTS, shortText.print(img.getGraphics(), pf, 0));
	assertEquals(Printable.NO_SUCH_PAGE, shortText.print(img.getGraphics(), pf, 1));
	assertEquals(Printable.PAGE_EXISTS, longText.print(img.getGraphics(), pf, 1));
	assertEquals(Printable.NO_SUCH_PAGE, longText.print(img.getGraphics(), pf, 2));
	boolean drawn = false;
	// A new TYPE_INT_RGB image starts black, so any other pixel shows that text was drawn.
	for(int x=0; x<612; x++)
	    for(int y=0; y<792; y++)
		drawn |= img.getRGB(x, y) != Color.black.getRGB();
	assertTrue(drawn);
    }
}
