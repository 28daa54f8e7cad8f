/*
 * Passes each value of the source flow through the mapper before the observer sees it; subscribing
 * runs the source query and the mapping at once, on every subscription.
 */
package flows;

import java.util.function.Consumer;

import mappers.ResultMapper;

/** The source's values through the mapper. */
public final class MappedFlow extends Flow {
    public final Flow source;
    public final ResultMapper mapper;
    public final int kind;

    public MappedFlow(Flow source, ResultMapper mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public void subscribe(Consumer<Object> observer) {
        source.subscribe(value -> observer.accept(mapper.apply(value)));
    }
}
