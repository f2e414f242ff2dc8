package com.solroto.clean.ui.main.bean;

import java.io.File;

// A junk file under a junk group.
public class ThirdLevelEntity {
    private File file;
    private String content;
    private boolean checked;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
