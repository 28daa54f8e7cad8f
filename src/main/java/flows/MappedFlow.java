package flows;

import com.bumptech.glide.d_2;

import java.util.function.Consumer;

import mappers.ResultMapper;

/** The source's values through the mapper. */
public final class MappedFlow extends d_2 {
    public final d_2 source;
    public final ResultMapper mapper;
    public final int kind;

    public MappedFlow(d_2 source, ResultMapper mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public void B(Consumer<Object> observer) {
        source.B(value -> observer.accept(mapper.apply(value)));
    }
}
