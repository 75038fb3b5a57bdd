/*
 * Holds one scene entry with mutable selection state.
 */
package com.evnovo.hq.quad.data

data class FlowData(
    var id: Int,
    var level: Int,
    var sceneName: String
) {
    /**
     * Both flags sit outside the constructor, so equals and copy ignore them.
     */
    var checked = false;

    //已完成
    var checkedComplete = false;
}
