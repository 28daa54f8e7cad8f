package repository;

import app.localstore.LocalStore;

/** The app's data repository over its local store. */
public final class DataRepository {
    public final LocalStore localStore;

    public DataRepository(LocalStore localStore) {
        this.localStore = localStore;
    }
}
