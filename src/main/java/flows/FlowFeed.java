package flows;

import java.util.function.Consumer;

import streams.Feed;

/** A feed that hands on the flow's values. */
public class FlowFeed extends Feed {
    public final Flow flow;

    public FlowFeed(Flow flow) {
        this.flow = flow;
    }

    @Override
    public void subscribe(Consumer<Object> observer) {
        flow.subscribe(observer);
    }
}
