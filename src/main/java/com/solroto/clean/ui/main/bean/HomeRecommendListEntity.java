package com.solroto.clean.ui.main.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

// A row of the clean home's recommend list (its other columns' names are hidden in the code).
@Entity
public class HomeRecommendListEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
}
