/*
 * Mutable, Serializable invoice request fields, covering header, tax, bank and contact details.
 * payWay starts at 2 and invoiceId starts at 0.
 */
package com.xh.m_inventory.data

import java.io.Serializable

public class ApplyInvoiceData : Serializable {

    var invoiceId: Int = 0
    var header: String = ""
    var payWay: Int = 2
    var taxNumber: String = ""
    var bankAccount: String = ""
    var telephone: String = ""
    var address: String = ""
    var openingBank: String = ""
}
