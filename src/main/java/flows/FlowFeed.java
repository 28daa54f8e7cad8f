package flows;

import com.bumptech.glide.d_2;

import java.util.function.Consumer;

import streams.Feed;

/** A feed that hands on the flow's values. */
public class FlowFeed extends Feed {
    public final d_2 flow;

    public FlowFeed(d_2 flow) {
        this.flow = flow;
    }

    @Override
    public void B(Consumer<Object> observer) {
        flow.B(observer);
    }
}
