package com.fendarix.core.database.impl;

import com.fendarix.core.database.InsertElement;
import com.fendarix.core.database.QueryHandler;
import com.fendarix.core.database.SqlHandlerDao;
import com.fendarix.core.database.SqlResultSet;
import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * Runs the SqlHandlerDao calls on an iBATIS SqlMapClient. The statement id is
 * symbolName + "." + queryName, the sqlMap's namespace and the statement's id; the Object
 * overloads take the simple class name as the namespace. iBATIS runs its own mapped SQL, so there
 * is no query text for a QueryHandler to touch: the statement runs as mapped and the handler is
 * not called.
 */
public class SqlMapSqlHandlerDaoImpl implements SqlHandlerDao {

    private SqlMapClient sqlMapClient;

    @Override
    public void setHandler(Object sqlMapClient) {
        // Anything other than a SqlMapClient throws ClassCastException here.
        this.sqlMapClient = (SqlMapClient) sqlMapClient;
    }

    @Override
    public Object getHandler() {
        return this.sqlMapClient;
    }

    /**
     * The SqlResultSet holds each row the statement maps as a LinkedHashMap of its column values
     * as text (null stays null), as JdbcTemplateSqlHandlerDaoImpl reads them.
     */
    @Override
    public SqlResultSet select(Object obj, String queryName, Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
        return select(getInstanceName(obj), queryName, sqlParameter, queryHandler);
    }

    @Override
    public SqlResultSet select(Object obj, String queryName, Map<String, Object> sqlParameter) throws Exception {
        return select(getInstanceName(obj), queryName, sqlParameter, null);
    }

    @Override
    public SqlResultSet select(String symbolName, String queryName, Map<String, Object> sqlParameter) throws Exception {
        return select(symbolName, queryName, sqlParameter, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public SqlResultSet select(String symbolName, String queryName, Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
        List<Map<String, Object>> rows = sqlMapClient.queryForList(getStatementId(symbolName, queryName), sqlParameter);
        List<LinkedHashMap<String, Object>> resultList = new ArrayList<LinkedHashMap<String, Object>>();
        for (Map<String, Object> row : rows) {
            LinkedHashMap<String, Object> textRow = new LinkedHashMap<String, Object>();
            for (Map.Entry<String, Object> column : row.entrySet()) {
                textRow.put(column.getKey(), column.getValue() == null ? null : String.valueOf(column.getValue()));
            }
            resultList.add(textRow);
        }
        return new SqlResultSet(resultList);
    }

    @Override
    public void insert(String symbolName, String queryName, Map<String, Object> sqlParameter) throws Exception {
        sqlMapClient.insert(getStatementId(symbolName, queryName), sqlParameter);
    }

    @Override
    public void insert(Object obj, String queryName, Map<String, Object> sqlParameter) throws Exception {
        insert(getInstanceName(obj), queryName, sqlParameter);
    }

    /**
     * Both insert variants taking elements run each element's query on a connection of the
     * client's DataSource, as JdbcTemplateSqlHandlerDaoImpl does (one statement each, or one JDBC
     * batch), and return its counts.
     */
    @Override
    public int[] insert(InsertElement[] elements) throws Exception {
        return insertElements(elements, false);
    }

    @Override
    public int[] insertBatch(InsertElement[] elements) throws Exception{
        return insertElements(elements, true);
    }

    @Override
    public void delete(Object obj, String queryName, Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
        delete(getInstanceName(obj), queryName, sqlParameter, queryHandler);
    }

    @Override
    public void delete(String filename, String queryName, Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
        sqlMapClient.delete(getStatementId(filename, queryName), sqlParameter);
    }

    @Override
    public <T> T selectForObject(String symbolName, String queryName, Map<String, Object> sqlParameter, Class<T> requiredType)
            throws Exception {
        return selectForObject(symbolName, queryName, sqlParameter, requiredType, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T selectForObject(String symbolName, String queryName, Map<String, Object> sqlParameter, Class<T> requiredType,
                                 QueryHandler queryHandler) throws Exception {
        return (T) sqlMapClient.queryForObject(getStatementId(symbolName, queryName), sqlParameter);
    }

    @Override
    public <T> T selectForObject(Object obj, String queryName, Map<String, Object> sqlParameter, Class<T> requiredType) throws Exception {
        return selectForObject(getInstanceName(obj), queryName, sqlParameter, requiredType, null);
    }

    @Override
    public <T> T selectForObject(Object obj, String queryName, Map<String, Object> sqlParameter, Class<T> requiredType,
                                 QueryHandler queryHandler) throws Exception {
        return selectForObject(getInstanceName(obj), queryName, sqlParameter, requiredType, queryHandler);
    }

    @Override
    public <T> List<T> select(Object obj, String queryName, Map<String, Object> sqlParameter, Class<T> requiredType,
                              QueryHandler queryHandler) throws Exception {
        return select(getInstanceName(obj), queryName, sqlParameter, requiredType, queryHandler);
    }

    /**
     * The statement's result class decides the type of the elements.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> List<T> select(String filename, String queryName, Map<String, Object> sqlParameter, Class<T> requiredType,
                              QueryHandler queryHandler) throws Exception {
        return sqlMapClient.queryForList(getStatementId(filename, queryName), sqlParameter);
    }

    @Override
    public void update(String filename, String queryName, Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
        sqlMapClient.update(getStatementId(filename, queryName), sqlParameter);
    }

    @Override
    public void update(Object obj, String queryName, Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
        update(getInstanceName(obj), queryName, sqlParameter, queryHandler);
    }

    private String getStatementId(String symbolName, String queryName) {
        return symbolName + "." + queryName;
    }

    private String getInstanceName(Object obj) {
        return (obj instanceof Class) ? ((Class<?>) obj).getSimpleName() : obj.getClass().getSimpleName();
    }

    /**
     * The connection may come from the pool without auto-commit, so the counts are committed here.
     */
    private int[] insertElements(InsertElement[] elements, boolean batch) throws Exception {
        Connection connection = sqlMapClient.getDataSource().getConnection();
        try {
            SqlHandlerDao jdbcSqlHandlerDao = new JdbcTemplateSqlHandlerDaoImpl();
            jdbcSqlHandlerDao.setHandler(new JdbcTemplate(new SingleConnectionDataSource(connection, true)));
            int[] result = batch ? jdbcSqlHandlerDao.insertBatch(elements) : jdbcSqlHandlerDao.insert(elements);
            if (!connection.getAutoCommit()) {
                connection.commit();
            }
            return result;
        } finally {
            connection.close();
        }
    }
}
