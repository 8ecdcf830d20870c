package mdm;

/**
 * Told when this app gains or loses device ownership; see AppManager.registerDeviceOwnerChangeListener.
 */
public interface OwnerListener {
    void onDeviceOwnerChanged(boolean isDeviceOwner);
}
