package com.velnetia.yihao.constants;

import java.util.Arrays;
import java.util.List;

/**
 * Progress texts of the after-sale detail screen, one list per state and service type.
 */
public class ArrayConstant {

    /**
     * Exchange asked, waiting for the seller.
     */
    public static final List<String> AFTER_SALE_ASK_CHANGE_GOODS = Arrays.asList(
            "商家同意后，请按照给出的退货地址寄回商品，并填写物流单号",
            "商家收到商品确认无误后，将为您寄出换货商品",
            "如商家拒绝，您可以修改申请后再次发起，或联系客服处理");

    /**
     * Return and refund asked, waiting for the seller.
     */
    public static final List<String> AFTER_SALE_ASK_REFUND = Arrays.asList(
            "商家同意后，请按照给出的退货地址寄回商品，并填写物流单号",
            "商家收到商品确认无误后，退款将原路退回到您的账户",
            "如商家拒绝，您可以修改申请后再次发起，或联系客服处理");

    /**
     * Exchange refused by the seller.
     */
    public static final List<String> AFTER_SALE_REFUSE_ASK_CHANGE_GOODS = Arrays.asList(
            "您可以修改换货申请后重新发起",
            "如有疑问，请联系客服处理");

    /**
     * Return and refund refused by the seller.
     */
    public static final List<String> AFTER_SALE_REFUSE_ASK_REFUND = Arrays.asList(
            "您可以修改退货退款申请后重新发起",
            "如有疑问，请联系客服处理");

    /**
     * The seller has received the goods sent back for an exchange.
     */
    public static final List<String> AFTER_ASLE_SELLER_CHANGE_GOODS_GET = Arrays.asList(
            "商家已签收您寄回的商品，正在核对",
            "核对无误后，商家将为您寄出换货商品",
            "如有疑问，请联系客服处理");

    /**
     * The seller has received the goods sent back for a refund.
     */
    public static final List<String> AFTER_ASLE_SELLER_GET = Arrays.asList(
            "商家已签收您寄回的商品，正在核对",
            "核对无误后，退款将原路退回到您的账户",
            "如有疑问，请联系客服处理");
}
