package binding;

import provision.Source;

/** A factory of the graph, itself a source for another. */
public interface Binding extends Source {
}
