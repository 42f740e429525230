// Stand-in for com.afollestad.materialdialogs.DialogAction (material-dialogs).
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
