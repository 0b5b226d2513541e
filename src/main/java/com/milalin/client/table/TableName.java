/*
 * Holds the local database's table names as string constants, each value equal to its field name.
 */
package com.milalin.client.table;

/** 数据库表名 */
public final class TableName {
    public static final String ARTICLES = "ARTICLES";
    public static final String ARTICLEDETAIL = "ARTICLEDETAIL";
    public static final String FAVORITES = "FAVORITES";
    public static final String DOWNLOADLOG = "DOWNLOADLOG";
    public static final String CONFIG = "CONFIG";
}
