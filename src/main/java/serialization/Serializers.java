package serialization;

/** Marker types of the app's mapping objects. */
public final class Serializers {
    private Serializers() {
    }

    /** An object that turns one model into another (see its apply). */
    public interface Serializer {
    }
}
