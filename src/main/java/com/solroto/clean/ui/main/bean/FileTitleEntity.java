package com.solroto.clean.ui.main.bean;

import java.util.ArrayList;
import java.util.List;

// Header of a group of files (expandable).
public class FileTitleEntity {
    public String id;
    public String title;
    public int type;
    public long size;
    public boolean isExpand;
    public boolean isSelect;
    public List<FileChildEntity> lists = new ArrayList<>();

    public static FileTitleEntity copyObject(String id, String title, int type, long size, boolean isExpand, boolean isSelect) {
        FileTitleEntity entity = new FileTitleEntity();
        entity.id = id;
        entity.title = title;
        entity.type = type;
        entity.size = size;
        entity.isExpand = isExpand;
        entity.isSelect = isSelect;
        return entity;
    }

    // The checked files of all groups.
    // One group per title: type and id are its place in the list.
    public static List<FileTitleEntity> groups(String... titles) {
        List<FileTitleEntity> groups = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            FileTitleEntity entity = new FileTitleEntity();
            entity.title = titles[i];
            entity.type = i;
            entity.id = String.valueOf(i);
            groups.add(entity);
        }
        return groups;
    }

    public static List<FileChildEntity> selectedChildren(List<FileTitleEntity> groups) {
        List<FileChildEntity> files = new ArrayList<>();
        for (FileTitleEntity group : groups) {
            for (FileChildEntity child : group.lists) {
                if (child.isSelect) {
                    files.add(child);
                }
            }
        }
        return files;
    }

    public static long selectedSize(List<FileTitleEntity> groups) {
        long size = 0;
        for (FileChildEntity child : selectedChildren(groups)) {
            size += child.size;
        }
        return size;
    }

    // Checks or unchecks every file; an empty group stays unchecked.
    public static void selectAll(List<FileTitleEntity> groups, boolean select) {
        for (FileTitleEntity group : groups) {
            group.isSelect = select && group.lists.size() > 0;
            for (FileChildEntity child : group.lists) {
                child.isSelect = select;
            }
        }
    }

    // A group is checked when it has files and all of them are checked.
    public static void syncSelection(List<FileTitleEntity> groups) {
        for (FileTitleEntity group : groups) {
            boolean select = group.lists.size() > 0;
            for (FileChildEntity child : group.lists) {
                if (!child.isSelect) {
                    select = false;
                }
            }
            group.isSelect = select;
        }
    }

    // Takes the deleted files out of their groups and sizes the groups again.
    public static void removeChildren(List<FileTitleEntity> groups, List<FileChildEntity> deleted) {
        for (FileTitleEntity group : groups) {
            group.lists.removeAll(deleted);
            long size = 0;
            for (FileChildEntity child : group.lists) {
                size += child.size;
            }
            group.size = size;
        }
    }

    public static long totalSize(List<FileTitleEntity> groups) {
        long size = 0;
        for (FileTitleEntity group : groups) {
            size += group.size;
        }
        return size;
    }
}
