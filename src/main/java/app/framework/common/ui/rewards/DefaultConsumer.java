/*
 * Supplies two shared RxJava consumers picked by an integer selector. Selector 0 discards whatever
 * it receives, and any other selector casts the value to Throwable and prints its stack trace.
 */
package app.framework.common.ui.rewards;

import io.reactivex.functions.Consumer;

public final class DefaultConsumer implements Consumer {
    public final int selector;
    public static final DefaultConsumer errorLogger = new DefaultConsumer(1);
    public static final DefaultConsumer booleanIgnorer = new DefaultConsumer(0);

    public DefaultConsumer(int selector)  {
        this.selector = selector;
    }

    @Override
    public final void accept(Object arg) {
        switch (selector){
            case 0:
                // Boolean results are ignored.
                break;
            // Any selector other than 0 lands here, so a non-Throwable argument fails the cast
            // with ClassCastException.
            default:
                ((Throwable)arg).printStackTrace();
                break;
        }
    }

}
