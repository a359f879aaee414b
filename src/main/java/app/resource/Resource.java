package app.resource;

import com.elritix.common.exception.ResolvedErrorException;
import com.elritix.common.transform.ExceptionTransform;

import resource.ResourceStatus;

/**
 * A loaded value with where its load stands: a status, and the data once there is any. A value
 * given alone is a success; a status given alone carries no data.
 */
public final class Resource<T> {

    public final ResourceStatus status;

    public final T data;

    public Resource(ResourceStatus status, T data) {
        this.status = status;
        this.data = data;
    }

    public Resource(ResourceStatus status) {
        this(status, null);
    }

    public Resource(T data) {
        this(ResourceStatus.SuccessStatus.INSTANCE, data);
    }

    /** The error's description; null unless the load failed. */
    public String getMessage() {
        return status instanceof ResourceStatus.Error ? ((ResourceStatus.Error) status).desc : null;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(ResourceStatus.SuccessStatus.INSTANCE, data);
    }

    /** The error's server code and description, as resolved from the throwable. */
    public static <T> Resource<T> error(Throwable error) {
        ResolvedErrorException resolved = ExceptionTransform.INSTANCE.toResolvedException(error);
        return new Resource<>(new ResourceStatus.Error(resolved.getCode(), resolved.getDesc()));
    }
}
