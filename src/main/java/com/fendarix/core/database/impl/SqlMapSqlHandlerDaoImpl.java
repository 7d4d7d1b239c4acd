package com.fendarix.core.database.impl;

import com.fendarix.core.database.InsertElement;
import com.fendarix.core.database.QueryHandler;
import com.fendarix.core.database.SqlHandlerDao;
import com.fendarix.core.database.SqlResultSet;

import java.util.List;
import java.util.Map;

/**
 * Every method here ignores its arguments and has no effect; setHandler keeps nothing.
 */
public class SqlMapSqlHandlerDaoImpl implements SqlHandlerDao {

    @Override
    public void setHandler(Object jdbcTemplate) {
    }

    /**
     * Always returns null, whatever was passed to setHandler.
     */
    @Override
    public Object getHandler() {
        return null;
    }

    /**
     * All select and selectForObject overloads always return null, so callers must handle null
     * rather than an empty result.
     */
    @Override
    public SqlResultSet select(Object obj, String queryName, Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
        return null;
    }

    @Override
    public SqlResultSet select(Object obj, String queryName, Map<String, Object> sqlParameter) throws Exception {
        return null;
    }

    @Override
    public SqlResultSet select(String symbolName, String queryName, Map<String, Object> sqlParameter) throws Exception {
        return null;
    }

    @Override
    public SqlResultSet select(String symbolName, String queryName, Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
        return null;
    }

    @Override
    public void insert(String symbolName, String queryName, Map<String, Object> sqlParameter) throws Exception {
    }

    @Override
    public void insert(Object obj, String queryName, Map<String, Object> sqlParameter) throws Exception {
    }

    /**
     * Both insert variants taking elements always return null rather than per-element update
     * counts, and no statement runs.
     */
    @Override
    public int[] insert(InsertElement[] elements) throws Exception {
        return null;
    }

    @Override
    public int[] insertBatch(InsertElement[] elements) throws Exception{
        return null;
    }

    /**
     * The delete and update overloads, and the void insert overloads, always return normally
     * without touching any store, so a caller cannot tell that nothing was written.
     */
    @Override
    public void delete(Object obj, String queryName, Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
    }

    @Override
    public void delete(String filename, String queryName, Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
    }

    @Override
    public <T> T selectForObject(String symbolName, String queryName, Map<String, Object> sqlParameter, Class<T> requiredType)
            throws Exception {
        return null;
    }

    @Override
    public <T> T selectForObject(String symbolName, String queryName, Map<String, Object> sqlParameter, Class<T> requiredType,
                                 QueryHandler queryHandler) throws Exception {
        return null;
    }

    @Override
    public <T> T selectForObject(Object obj, String queryName, Map<String, Object> sqlParameter, Class<T> requiredType) throws Exception {
        return null;
    }

    @Override
    public <T> T selectForObject(Object obj, String queryName, Map<String, Object> sqlParameter, Class<T> requiredType,
                                 QueryHandler queryHandler) throws Exception {
        return null;
    }

    @Override
    public <T> List<T> select(Object obj, String queryName, Map<String, Object> sqlParameter, Class<T> requiredType,
                              QueryHandler queryHandler) throws Exception {
        return null;
    }

    @Override
    public <T> List<T> select(String filename, String queryName, Map<String, Object> sqlParameter, Class<T> requiredType,
                              QueryHandler queryHandler) throws Exception {
        return null;
    }

    @Override
    public void update(String filename, String queryName, Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
    }

    @Override
    public void update(Object obj, String queryName, Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
    }
}
