// Stand-in for LitePal (org.litepal): a small ORM over SQLite. Each LitePalSupport subclass is a table named after
// the class, with an "id" key and one column per plain field (String, numbers, boolean).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LitePal {
    private static final String DB_NAME = "litepal.db";
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;
    private static final Set<String> sTables = new HashSet<>();

    private LitePal() {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            // The database name and version are fixed and both callbacks are empty. The library
            // takes them from litepal.xml and creates or upgrades the tables of its mapped classes
            // there.
            sHelper = new SQLiteOpenHelper(sContext, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        SQLiteDatabase db = table(modelClass);
        StringBuilder where = new StringBuilder();
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "id IN (?" : ",?");
            args[i] = String.valueOf(ids[i]);
        }
        if (ids.length > 0) {
            where.append(')');
        }
        List<T> result = new ArrayList<>();
        try (Cursor c = db.query(tableName(modelClass), null, ids.length > 0 ? where.toString() : null,
                ids.length > 0 ? args : null, null, null, "id")) {
            while (c.moveToNext()) {
                T item = modelClass.getDeclaredConstructor().newInstance();
                long id = c.getLong(c.getColumnIndexOrThrow("id"));
                if (item instanceof LitePalSupport) {
                    setBaseObjId((LitePalSupport) item, id);
                }
                for (Field f : fields(modelClass)) {
                    int col = c.getColumnIndex(column(f));
                    if (col < 0 || c.isNull(col)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == String.class) {
                        f.set(item, c.getString(col));
                    } else if (t == int.class || t == Integer.class) {
                        f.set(item, c.getInt(col));
                    } else if (t == long.class || t == Long.class) {
                        f.set(item, c.getLong(col));
                    } else if (t == short.class || t == Short.class) {
                        f.set(item, c.getShort(col));
                    } else if (t == boolean.class || t == Boolean.class) {
                        f.set(item, c.getInt(col) != 0);
                    } else if (t == float.class || t == Float.class) {
                        f.set(item, c.getFloat(col));
                    } else {
                        f.set(item, c.getDouble(col));
                    }
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /** conditions: a where clause with ? marks, then its values. No conditions: every row. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = table(modelClass);
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = null;
        if (conditions.length > 1) {
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return db.delete(tableName(modelClass), where, args);
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            for (T item : collection) {
                if (!save(item)) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    /** Inserts the entity, or updates its row when it was saved before. */
    public static boolean save(LitePalSupport entity) {
        Class<?> cls = entity.getClass();
        SQLiteDatabase db = table(cls);
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(cls)) {
                Object v = f.get(entity);
                String col = column(f);
                if (v == null) {
                    values.putNull(col);
                } else if (v instanceof Boolean) {
                    values.put(col, (Boolean) v ? 1 : 0);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(col, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(col, ((Number) v).longValue());
                } else {
                    values.put(col, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (entity.isSaved()) {
            return db.update(tableName(cls), values, "id = ?", new String[] {String.valueOf(entity.getBaseObjId())}) > 0;
        }
        long id = db.insert(tableName(cls), null, values);
        if (id > 0) {
            setBaseObjId(entity, id);
        }
        return id > 0;
    }

    private static void setBaseObjId(LitePalSupport entity, long id) {
        try {
            Field f = LitePalSupport.class.getDeclaredField("baseObjId");
            f.setAccessible(true);
            f.setLong(entity, id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String tableName(Class<?> cls) {
        return cls.getSimpleName().toLowerCase();
    }

    /**
     * A field named id gets its own entity_id column here and is never filled with the row id.
     * LitePal maps such a field onto the id column itself.
     */
    private static String column(Field f) {
        String name = f.getName().toLowerCase();
        return name.equals("id") ? "entity_id" : name;
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                Class<?> t = f.getType();
                // Only plain fields are kept, so Date fields and associations are neither stored
                // nor read. LitePal stores Date fields and saves associations between models.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || !(t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class)
                        || t == char.class || t == byte.class) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static SQLiteDatabase table(Class<?> cls) {
        SQLiteDatabase db = getDatabase();
        String name = tableName(cls);
        synchronized (sTables) {
            if (sTables.add(name)) {
                // Tables are only created, never altered. A field added after its table exists
                // gets no column, so findAll leaves it unset and save's insert or update fails on
                // the unknown column. LitePal adds such columns when the version in litepal.xml
                // goes up.
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field f : fields(cls)) {
                    Class<?> t = f.getType();
                    String type = t == String.class ? "TEXT"
                            : t == float.class || t == Float.class || t == double.class || t == Double.class ? "REAL" : "INTEGER";
                    sql.append(", ").append(column(f)).append(' ').append(type);
                }
                db.execSQL(sql.append(')').toString());
            }
        }
        return db;
    }
}
