package com.calnovio.android.view.dialog;

/**
 * 菜单项：显示的文字和点击时执行的命令（可为空，为空时点击只关闭菜单）
 */
public class Menu {

    String caption;
    MenuCommand menuCommand;

    private Menu(Builder builder) {
        this.caption = builder.caption;
        this.menuCommand = builder.menuCommand;
    }

    public static class Builder {
        private String caption;
        private MenuCommand menuCommand;

        public Builder setCaption(String caption) {
            this.caption = caption;
            return this;
        }

        public Builder setMenuCommand(MenuCommand menuCommand) {
            this.menuCommand = menuCommand;
            return this;
        }

        public Menu build() {
            return new Menu(this);
        }
    }
}
