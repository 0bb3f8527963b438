/*
 * Serializable purchase page: elements, top margin, product id and renewal flag; all fields are
 * optional.
 */
package app.web.config

import kotlinx.serialization.Serializable

@Serializable
data class IAPPage(
    val elements: List<IapElement>? = null,
    val topMarginPercent: Int? = null,
    val productId: String? = null,
    val isProductAutoRenewable: Boolean? = null,
)
