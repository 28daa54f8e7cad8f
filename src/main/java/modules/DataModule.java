package modules;

/** The module whose bindings LocalStoreFactory serves. */
public final class DataModule {
}
