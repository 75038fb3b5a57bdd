/*
 * Singleton function object that builds a new, default AddBdData on each call.
 */
package com.xh.hq.m_rights_management.vm

import com.xh.hq.m_rights_management.data.AddBdData

object ToAddBdDataFactory : () -> AddBdData {

    override fun invoke(): AddBdData {
        return AddBdData()
    }

}
