// Stand-in for the interface of the host program that loads plug-ins.
public interface PlugInI {
    public void execute();
}
