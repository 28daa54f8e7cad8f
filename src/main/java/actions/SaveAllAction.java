/*
 * Stores a list of rows in the catalog table: run hands the whole list to WriteTask kind 0 inside
 * one transaction.
 */
package actions;

import app.localstore.RoomLocalStore;

import dao.CatalogDao;
import dao.WriteTask;

import dbutil.DbUtil;

import java.util.ArrayList;

/** Kind 24: stores the list in the catalogue index. */
public final class SaveAllAction implements Runnable {
    public final RoomLocalStore store;
    public final int kind;
    public final ArrayList list;

    public SaveAllAction(RoomLocalStore store, int kind, ArrayList list) {
        this.store = store;
        this.kind = kind;
        this.list = list;
    }

    @Override
    public void run() {
        CatalogDao dao = store.database.catalogDao();
        // If one element fails partway, the transaction rolls back every row of the list already
        // written.
        DbUtil.perform(dao.db, false, true, new WriteTask(dao, 0, list));
    }
}
