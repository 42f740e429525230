// Stand-in for com.afollestad.materialdialogs.DialogAction (material-dialogs) under its obfuscated name e.b.a.b_2.
package e.b.a;

public enum b_2 {
    POSITIVE, NEUTRAL, NEGATIVE
}
