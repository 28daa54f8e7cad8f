package provision;

/** Supplies an object. */
public interface Source {
    Object get();
}
