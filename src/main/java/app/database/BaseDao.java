/*
 * Generic ORMLite data-access wrapper: the constructor fetches a Dao for the entity class from the
 * shared DatabaseHelper, and each method forwards to it. Failures never propagate: a missing dao
 * or a caught exception is printed and turned into false, 0 or null, so callers must treat those
 * results as failure. Subclasses fix the entity and key types and add table-specific queries on
 * top.
 */
package app.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaseDao<T, ID> {

    /**
     * Stays null if getDao threw in the constructor; every method checks it first and returns its
     * failure value.
     */
    public Dao dao;

    public BaseDao(Context context, Class clazz) {
        try {
            dao = DatabaseHelper.getInstance(context).getDao(clazz);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public boolean save(T data) {
        if (dao == null) {
            return false;
        }
        try {
            // createOrUpdate returns a status object, so any non-null result counts as success; a
            // row with an existing id is updated rather than inserted.
            return (dao.createOrUpdate(data) != null);
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public T getById(ID id) {
        if (dao == null) {
            return null;
        }
        try {
            // Catches any Exception, not only SQLException, so every failure here yields null just
            // like a missing row.
            return (T)dao.queryForId(id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public int deleteById(ID id) {
        if (dao == null) {
            return 0;
        }
        try {
            return dao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int deleteByIds(Collection<ID> ids) {
        if (dao == null) {
            return 0;
        }
        try {
            return dao.deleteIds(ids);
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean delete(T data) {
        if (dao == null) {
            return false;
        }
        try {
            // True only when exactly one row was removed; deleting a row that is not stored gives
            // false.
            return dao.delete(data) == 1;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public List<T> queryOrdered(String column, boolean order) {
        if (dao == null) {
            return null;
        }
        try {
            // order true sorts ascending, false descending; a failed query returns null, not an
            // empty list.
            return dao.queryBuilder().orderBy(column, order).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List searchWithOrder(Map<String, Object> fields, Map<String, Boolean> order) {
        if (dao == null) {
            return null;
        }
        try {
            QueryBuilder queryBuilder = dao.queryBuilder();
            // Sort keys are applied in the map's iteration order, so a HashMap gives no fixed
            // priority among several keys.
            if (order != null) {
                Set<Map.Entry<String, Boolean>> entries = order.entrySet();
                for (Map.Entry<String, Boolean> entry : entries) {
                    queryBuilder.orderBy(entry.getKey(), entry.getValue());
                }
            }

            if (fields != null) {
                Where where = queryBuilder.where();
                Iterator<Map.Entry<String, Object>> it = fields.entrySet().iterator();
                // Conditions are joined with and only between entries: for {a=1, b=2} this builds
                // a = 1 AND b = 2 with no trailing and.
                while (it.hasNext()) {
                    Map.Entry<String, Object> entry = it.next();
                    where.eq(entry.getKey(), entry.getValue());
                    if (it.hasNext()) {
                        where.and();
                    }
                }
            }
            return queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }


}
