package k8;

/** Stand-in for the ad SDK's remote ad client. */
public interface zw2 {
    Object G4(i8.b_2 context, zb source, int version);
}
