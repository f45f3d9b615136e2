// Stand-in for androidx.savedstate's SavedStateRegistryOwner under the package name AppUtils uses;
// it is the real interface.
package savedstate;

public interface SavedStateRegistryOwner extends androidx.savedstate.SavedStateRegistryOwner {
}
