package device;

/** Tells the kind of device (tv, watch, auto, embedded; empty for a phone) from a Context. */
public interface DeviceTypeProvider {
    String getDeviceType(Object context);
}
