// Stand-in for br.tiagohm.markdownview.css.styles.Github (not served by the registry). The stand-in
// MarkdownView is a TextView, so CSS rules are accepted and dropped.
package br.tiagohm.markdownview.css.styles;

public class Github {
    public void addRule(String selector, String... declarations) {
    }
}
