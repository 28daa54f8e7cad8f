/*
 * Turns a List of model rows into the List of their names, in the same order, with kind picking
 * the row class.
 */
package mappers;

import com.mbm_soft.irontvprime.data.model.LiveCategory;
import com.mbm_soft.irontvprime.data.model.Movie;
import com.mbm_soft.irontvprime.data.model.Series;
import com.mbm_soft.irontvprime.data.model.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** A List of rows to the List of their names: 23 Movie, 24 Series, 25 Stream, 26 LiveCategory. */
public final class ResultMapper implements Function<Object, Object> {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object rows) {
        // A fresh list is built on each call; an empty input gives an empty list, and an unknown
        // kind throws only once there is a row.
        List<String> names = new ArrayList<>();
        for (Object row : (List<?>) rows) {
            switch (kind) {
                case 23:
                    // A row of a class other than the one kind names throws ClassCastException.
                    names.add(((Movie) row).name);
                    break;
                case 24:
                    names.add(((Series) row).name);
                    break;
                case 25:
                    names.add(((Stream) row).name);
                    break;
                case 26:
                    names.add(((LiveCategory) row).name);
                    break;
                default:
                    throw new IllegalArgumentException("kind " + kind);
            }
        }
        return names;
    }
}
