/*
 * Supplies one object per get() call, choosing by kind: kind 0 wraps the AppDatabase from source
 * in a new RoomLocalStore, kind 1 passes on source's DataRepository, and any other kind passes on
 * source's RoomLocalStore. The last two reject a null from source with a NullPointerException;
 * kind 0 needs no check because a freshly constructed store is never null.
 */
package app.localstore;

import binding.Binding;

import com.mbm_soft.irontvprime.data.local.db.AppDatabase;

import modules.DataModule;

import provision.Source;

import repository.DataRepository;

/** Provider whose product is chosen by {@code kind}. */
public final class LocalStoreFactory implements Binding {
    public final int kind;
    public final Source source;

    public LocalStoreFactory(DataModule module, Source source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new RoomLocalStore((AppDatabase) source.get());
            case 1:
                {
                    DataRepository repository = (DataRepository) source.get();
                    if (repository == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return repository;
                }
            default:
                {
                    RoomLocalStore localStore = (RoomLocalStore) source.get();
                    if (localStore == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return localStore;
                }
        }
    }

    /**
     * Fixes kind at 0, so every get() builds a new RoomLocalStore.
     */
    public LocalStoreFactory(Source source) {
        kind = 0;
        this.source = source;
    }
}
