// Stand-in for butterknife.Unbinder (ButterKnife). The app's *_ViewBinding classes define no unbind().
package butterknife;

public interface Unbinder {
}
