/**
 * Implements PlugInI; execute opens the formatting window through FormatApplet.main.
 */
public class PlugInFormat implements PlugInI {
	public PlugInFormat() {
	}
	public void execute() {
	    FormatApplet.getFormatApplet();
        FormatApplet.main(new String[]{"FormatApplet"});
	}
}
