/*
 * Outcomes a single permission result can take for a callback.
 */
package com.dallavia.love.ui.message.permission;

enum GrantResult {
    GRANTED,
    DENIED,
    NOT_FOUND;
}
