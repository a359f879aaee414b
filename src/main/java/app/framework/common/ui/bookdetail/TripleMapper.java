/*
 * Maps each upstream Message to a Resource that wraps a Triple of the two stored ints and the
 * message, for use as an RxJava map function.
 */
package app.framework.common.ui.bookdetail;

import io.reactivex.functions.Function;
import kotlin.Triple;
import app.model.Message;
import app.resource.Resource;

/**
 * Wraps each emitted message together with the two stored values in a {@link Triple}.
 */
public final class TripleMapper implements Function {
    /**
     * type only chooses a branch in apply, while first and second fill the Triple's first two
     * slots.
     */
    public final int type;
    public final int first;
    public final int second;

    /**
     * Arguments arrive in the order first, second, type.
     */
    public TripleMapper(int first, int second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object o) {
        // Every branch builds the same value: first 2, second 7 and message m give
        // Resource(Triple(2, 7, m)). The input must be a Message, or the cast throws.
        switch (type) {
            case 0:
                {
                    int first = this.first;
                    int second = this.second;
                    Message message = (Message) o;
                    Triple triple = new Triple<>(first, second, message);
                    return new Resource<>(triple);
                }
            case 1:
                {
                    int first = this.first;
                    int second = this.second;
                    Message message = (Message) o;
                    Triple triple = new Triple<>(first, second, message);
                    return new Resource<>(triple);
                }
            default:
                {
                    int first = this.first;
                    int second = this.second;
                    Message message = (Message) o;
                    Triple triple = new Triple<>(first, second, message);
                    return new Resource<>(triple);
                }
        }
    }
}
