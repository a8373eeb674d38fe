package org.garvora.informatica.cdi;

import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface S3Connection extends KosStatefulResourceGenerator, Connection {

    // **********************************************************************************
    // * BucketName
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#bucketName}
     *
     * @param literal First element of BucketName
     */
    default S3Connection bucketName(String literal) {
        return (S3Connection) setLiteral(InformaticaCdiKosTerms.bucketName, literal);
    }

    // **********************************************************************************
    // * IamRoleArn
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#iamRoleArn}
     *
     * @param literal First element of IamRoleArn
     */
    default S3Connection iamRoleArn(String literal) {
        return (S3Connection) setLiteral(InformaticaCdiKosTerms.iamRoleArn, literal);
    }

    // **********************************************************************************
    // * S3AccountType
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#s3AccountType}
     *
     * @param literal First element of S3AccountType
     */
    default S3Connection s3AccountType(String literal) {
        return (S3Connection) setLiteral(InformaticaCdiKosTerms.s3AccountType, literal);
    }

    // **********************************************************************************
    // * AwsRegionName
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#awsRegionName}
     *
     * @param literal First element of AwsRegionName
     */
    default S3Connection awsRegionName(String literal) {
        return (S3Connection) setLiteral(InformaticaCdiKosTerms.awsRegionName, literal);
    }
}
