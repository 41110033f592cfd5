// Stand-in for the host program: loads the plug-in class named on the command line as a PlugInI
// and calls execute().
public class PlugInHost {
    public static void main(String[] args) throws Exception {
	PlugInI p = (PlugInI)Class.forName(args[0]).getDeclaredConstructor().newInstance();
	p.execute();
    }
}
