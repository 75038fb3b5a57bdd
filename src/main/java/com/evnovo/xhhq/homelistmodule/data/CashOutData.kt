/*
 * Immutable record holding a name, a Float dafen, a Nickname and a list of image strings.
 */
package com.evnovo.xhhq.homelistmodule.data

data class CashOutData(
    val name:String,
    val dafen:Float,
    val Nickname:String,
    val imgData:List<String>
)
