package feeds;

import flows.FlowFeed;
import flows.MappedFlow;
import flows.QueryFlow;

import mappers.ResultMapper;

/** A feed of the query's results through the mapper. */
public final class MappedFeed extends FlowFeed {
    public MappedFeed(QueryFlow query, ResultMapper mapper) {
        super(new MappedFlow(query, mapper, 0));
    }
}
