/*
 * A Room table row with position as primary key and an app name, so the table holds at most one
 * game per position.
 */
package com.solroto.clean.ui.main.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

// A game chosen for game acceleration (table GameSelect).
@Entity(tableName = "GameSelect")
public class GameSelectEntity {
    @PrimaryKey
    private int position;
    private String appName;

    /**
     * Room builds rows through this constructor, because the fields are private and have getters
     * only; its parameter names match the column fields.
     */
    public GameSelectEntity(int position, String appName) {
        this.position = position;
        this.appName = appName;
    }

    public int getPosition() {
        return position;
    }

    public String getAppName() {
        return appName;
    }
}
