/*
 * Converts entities of type T to and from ContentValues rows, and names the table each mapper
 * targets.
 */
package db;

import android.content.ContentValues;

import androidx.annotation.NonNull;

public interface RowMapper<T> {
    @NonNull
    T fromContentValues(ContentValues values);

    ContentValues toContentValues(T entity);

    String getTableName();
}
