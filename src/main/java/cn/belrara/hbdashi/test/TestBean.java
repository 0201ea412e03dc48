/*
 * Row model holding a title, read back through getTitle.
 */
package cn.belrara.hbdashi.test;

/**
 * TestAdapter 的一行
 */
public class TestBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
