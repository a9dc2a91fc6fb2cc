package com.talvilin.buddy.data.entity;

/**
 * 协议和 entity 实体类 类的转换
 */
public interface EntityProtobufRelated<E,P> {

    /**
     *  协议 字节流数据 to Entity
     * @param p 对应的协议类
     * @return 实体类
     */
    E pbToEntity(P p);

    /**
     * 实体类 to 协议
     * @param e 实体类
     * @return 协议类
     */
    P entityToPb(E e);

}
