/*
 * Handles errors as an RxJava Consumer whose kind picks the handling: kind 0 drops the Throwable,
 * while kind 1 and every other kind print its stack trace to standard error.
 */
package app.framework.common;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer
implements Consumer {
    /**
     * Shared instances for kinds 0, 1 and 2, so callers can pass one without building a new
     * consumer.
     */
    public static final ErrorConsumer NO_OP = new ErrorConsumer(0);
    public static final ErrorConsumer PRINTER = new ErrorConsumer(1);
    public static final ErrorConsumer PRINTER_FALLBACK = new ErrorConsumer(2);
    public final int kind;

    public ErrorConsumer(int n) {
        this.kind = n;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                // Ignores the error.
                Throwable throwable = (Throwable)object;
                int n = MatrixApplication.defaultCode;
                return;
            }
            case 1: {
                ((Throwable)object).printStackTrace();
                return;
            }
            default: {
                ((Throwable)object).printStackTrace();
                return;
            }
        }
    }
}
