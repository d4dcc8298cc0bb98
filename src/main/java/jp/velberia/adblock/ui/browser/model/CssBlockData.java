package jp.velberia.adblock.ui.browser.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One chunk of the browser's element-hiding rules: the chunk number as id (0, 1, ...) and its CSS
 * selectors, one a line.
 */
@Entity
public class CssBlockData {
    @Id
    private Long id;
    private String source;

    public CssBlockData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
