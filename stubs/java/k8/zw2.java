package k8;

/** Stand-in for the ad SDK's remote ad client. */
public interface zw2 {
    Object G4(com.google.android.gms.dynamic.ObjectWrapper context, zb source, int version);
}
