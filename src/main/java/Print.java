/*
 * Splits the text into lines and prints them through the platform print dialog in 10-point
 * monospaced type. The constructor runs the whole job: it registers itself as the Printable, and
 * the printer job then calls print for page 0, 1 and on until it returns NO_SUCH_PAGE.
 */
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

public class Print implements Printable{
    private String[] lines;
    public Print(String s){
	lines = s.split("\n");
	PrinterJob job = PrinterJob.getPrinterJob();
	job.setPrintable(this);
	try{
	    if(job.printDialog())
		job.print();
	}
	catch(PrinterException e){
	    System.err.println(e);
	}
    }
    public int print(Graphics g, PageFormat pf, int page){
	g.setFont(new Font("Monospaced", Font.PLAIN, 10));
	FontMetrics fm = g.getFontMetrics();
	// Lines that fit on one page; page p starts at line p * n.
	int n = (int)(pf.getImageableHeight() / fm.getHeight());
	if(page * n >= lines.length)
	    return NO_SUCH_PAGE;
	for(int i=0; i<n && page * n + i < lines.length; i++)
	    g.drawString(lines[page * n + i], (int)pf.getImageableX(), 
		    (int)pf.getImageableY() + i * fm.getHeight() + fm.getAscent());
	return PAGE_EXISTS;
    }
}
